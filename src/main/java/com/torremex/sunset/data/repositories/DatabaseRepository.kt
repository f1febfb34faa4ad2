package com.torremex.sunset.data.repositories

private const val USERS_COLLECTION_PATH = "users"
private const val POSTS_COLLECTION_PATH = "posts"
private const val SPOTS_COLLECTION_PATH = "spots"
private const val REPORTS_COLLECTION_PATH = "reports"
/**
 * Built from REPORTS_COLLECTION_PATH, so renaming that also moves the spot report options path.
 */
private const val REPORT_OPTIONS_SPOT_COLLECTION_PATH = "$REPORTS_COLLECTION_PATH/report_options/spot_report_options"
private const val SPOT_ATTRIBUTES_COLLECTION = "spot_attributes"
private const val IMAGES_STORAGE_PROFILE_IMAGES_PATH = "profile_images/"
private const val IMAGES_STORAGE_SPOTS_PATH = "spots_images/"
private const val IMAGES_STORAGE_POSTS_PATH = "posts_images/"
private const val SPOT_REVIEWS_COLLECTION = "spot_reviews"
private const val COMMENTS_POST_COLLECTION_PATH = "comments"
private const val LIKED_BY_POST_COLLECTION_PATH = "liked_by"
/**
 * Same value as the post constant; editing either one leaves the other unchanged.
 */
private const val LIKED_BY_SPOT_COLLECTION_PATH = "liked_by"
