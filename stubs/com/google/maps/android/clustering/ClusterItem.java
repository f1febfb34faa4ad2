// Stand-in for android-maps-utils' ClusterItem (the maps renderer can't run here; see README, stubs/).
// Java, so that Kotlin callers may read getPosition() as `.position`, as MapState does.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();

    Float getZIndex();
}
