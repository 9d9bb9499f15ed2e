/*
 * Writes a Paper into a Parcel and reads it back through CREATOR, expecting a Paper equal to the
 * original and its duration in minutes as 90.
 */
package com.solralor.testengine.models

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaperTest {

    @Test
    fun paperSurvivesTheParcelThatCarriesItToTheTestEngine() {
        val paper = Paper(
            "model-1", "delivery-1", "test-1", "Maths Olympiad", "Read carefully",
            5_459_999L, 40, 160, "SCHEDULED", "group-test", "group-delivery", "MAIN", "MAIN", true
        )
        val parcel = Parcel.obtain()
        paper.writeToParcel(parcel, 0)
        // Rewinds the parcel; otherwise reading would start where writing ended.
        parcel.setDataPosition(0)

        val copy = Paper.CREATOR.createFromParcel(parcel)

        assertEquals(paper, copy)
        assertEquals(90, copy!!.getDurationInMinutes())
    }
}
