package com.torremex.sunset.ui.screens.seereports.ui

import com.torremex.sunset.data.model.Report

import java.util.Comparator

import kotlin.comparisons.compareValues

/**
 * Orders reports by date, earliest first; a non-Report argument throws ClassCastException.
 */
class ReportDateComparator<T : Any> : Comparator<T> {
    override fun compare(
        lhs: T,
        rhs: T
    ): Int = compareValues((lhs as Report).date, (rhs as Report).date)
}
