/*
 * For every nested type class of R and every int field in it, checks that the resources report
 * that id under the same type and field name.
 */
package com.torremex.sunset

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Every id of the hand-written R.java names the same resource in the resource APK. */
@RunWith(RobolectricTestRunner::class)
class RIdsTest {
    @Test
    fun handWrittenIdsMatchTheResourceTable() {
        val res = ApplicationProvider.getApplicationContext<Context>().resources
        for (type in R::class.java.declaredClasses) {
            // Only plain int fields are checked; int array fields such as styleable groups are
            // skipped.
            for (field in type.declaredFields.filter { it.type == Int::class.javaPrimitiveType }) {
                val expected = "com.torremex.sunset:${type.simpleName}/${field.name}"
                // Resource names keep dots where R fields use underscores. For example,
                // "com.torremex.sunset:style/Theme.App" becomes
                // "com_torremex_sunset:style/Theme_App", and the package part is then put back.
                assertEquals(expected, res.getResourceName(field.getInt(null)).replace('.', '_').replaceFirst("com_torremex_sunset", "com.torremex.sunset"))
            }
        }
    }
}
