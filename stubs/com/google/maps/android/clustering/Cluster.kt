// Stand-in for android-maps-utils' Cluster (the maps renderer can't run here; see README, stubs/).
package com.google.maps.android.clustering

/**
 * Has no position or size, unlike the real Cluster interface.
 */
class Cluster<T : ClusterItem>(val items: Collection<T>)
