package com.torremex.sunset.data.model

import com.google.firebase.firestore.DocumentReference

/**
 * A report of reports/{id}. docReference points at the reported document; assignedBy is the
 * admin handling it, blank while unassigned.
 */
data class Report(
    val id: String,
    val type: String,
    val issue: String,
    val description: String,
    val reporter: String,
    val date: String,
    val assignedBy: String,
    val docReference: DocumentReference
)
