/*
 * Supplies a Comparator that orders reports by their date field, earliest first.
 */
package com.torremex.sunset.ui.screens.seereports.ui

import com.torremex.sunset.data.model.Report

import java.util.Comparator

import kotlin.comparisons.compareValues

/**
 * Orders reports by date, earliest first.
 */
class ReportDateComparator : Comparator<Report> {
    /**
     * compareValues ranks a null date before any non-null date, and two nulls compare equal.
     */
    override fun compare(
        lhs: Report,
        rhs: Report
    ): Int = compareValues(lhs.date, rhs.date)
}
