/*
 * A custom view that draws proportional segments as a ring or a filled pie. Builder fills a
 * ChartData through delegated properties. setData stores that ChartData and invalidates the view
 * so onDraw runs. onDraw draws an optional background circle, then draws one arc per segment
 * clockwise from startAngle, with a small angular gap after each one.
 */
package com.solralor.testengine.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import util.Logger
import kotlin.math.PI

internal class PieChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs, 0, 0) {
    private var chartData: ChartData? = null

    override fun onDraw(canvas: Canvas) {
        val chartData = chartData ?: return

        // The radius is taken from the height alone, so the view should be square or wider than it
        // is tall.
        val radius = measuredHeight / 2f - chartData.strokeWidth
        val halfStrokeWidth = chartData.strokeWidth / 2

        // backgroundWidth defaults to zero, so the background ring is drawn only when a caller
        // sets a width.
        if (chartData.backgroundWidth > 0) {
            canvas.drawCircle(
                measuredWidth / 2f, measuredHeight / 2f, radius + halfStrokeWidth,
                Paint().apply {
                    color = ContextCompat.getColor(context, chartData.backgroundColor)
                    style = Paint.Style.STROKE
                    flags = Paint.ANTI_ALIAS_FLAG
                    strokeWidth = chartData.backgroundWidth
                }
            )
        }

        // Insetting by half the stroke on every side keeps the arcs' stroke inside the canvas.
        val rectangle = RectF(
            halfStrokeWidth.toFloat(),
            halfStrokeWidth.toFloat(),
            (canvas.width - halfStrokeWidth).toFloat(),
            (canvas.height - halfStrokeWidth).toFloat()
        )

        var startAngle = chartData.startAngle.toFloat()

        // If gaps are configured, squash the sweep angle to fit in sweep gap
        val sweepGap: Float = 360 * (
                chartData.gapWidth + if (chartData.strokeStyle == Paint.Style.FILL ||
                    !chartData.roundCap) 0f else chartData.strokeWidth
                ).let {
                if (chartData.segments.isEmpty()) 0f else it
            } /
                ((measuredHeight - chartData.strokeWidth) * PI.toFloat())

        chartData.segments.forEach { segment ->
            val sweepAngle = 360 * segment.value / chartData.maxValue
            segment.paint.strokeWidth = chartData.strokeWidth
            segment.paint.style = chartData.strokeStyle

            if (chartData.strokeStyle != Paint.Style.FILL &&
                chartData.roundCap
            ) {
                segment.paint.strokeCap = Paint.Cap.ROUND
            }

            // A segment equal to maxValue (its value truncated to Int) keeps the full sweep so it
            // closes the ring. The useCenter argument is true only for FILL, which makes pie
            // wedges.
            canvas.drawArc(
                rectangle, startAngle,
                if (segment.value.toInt() == chartData.maxValue) sweepAngle else sweepAngle - sweepGap,
                chartData.strokeStyle == Paint.Style.FILL, segment.paint
            )
            // startAngle advances by the unshortened sweep, so each gap falls at the end of its
            // own segment.
            startAngle += sweepAngle
        }
    }

    /** The summary screen's way of filling ChartData: slices of a total, drawn as a ring or a filled pie. */
    internal class Builder(context: Context) {
        val data = ChartData(context)
        /**
         * These delegates read and write the ChartData fields directly, so setting them on the
         * Builder changes data.
         */
        var style: Paint.Style by data::strokeStyle
        var strokeWidth: Float by data::strokeWidth
        var drawLabels = false
        var sliceSpacing: Float by data::gapWidth
        var backgroundColor: Int by data::backgroundColor
        var total: Int by data::maxValue
        fun addSlice(value: Int, @ColorRes color: Int) = data.addSegment(value.toFloat(), color)
    }

    fun setData(builder: Builder) = setData(builder.data)

    fun setData(data: ChartData) {
        this.chartData = data
        invalidate()
    }

    internal class ChartData(private val context: Context) {
        /**
         * The defaults pass through the dp extension, which converts them with Logger.dp when a
         * ChartData is constructed.
         */
        var strokeWidth = 4f.dp
        var backgroundWidth = 0f.dp
        @ColorRes var backgroundColor = android.R.color.darker_gray
        var strokeStyle: Paint.Style = Paint.Style.STROKE
        var roundCap: Boolean = true
        var gapWidth: Float = 2f.dp
        var maxValue = 100
        /**
         * Canvas angles run clockwise from three o'clock, so -90 starts the first segment at the
         * top.
         */
        var startAngle: Int = -90
        var segments = arrayListOf<Segment>()

        private val Float.dp get() = Logger.dp(this)

        fun addSegment(value: Float, @ColorRes color: Int) {
            // Zero and negative values are dropped, so they neither take up an angle nor add a
            // gap.
            if (value <= 0) return

            segments.add(
                Segment(
                    value, ContextCompat.getColor(context, color)
                )
            )
        }
    }

    internal class Segment(val value: Float, @ColorInt color: Int) {
        /**
         * onDraw overwrites the stroke width, style and cap on each draw, so only the color and
         * anti-aliasing set here persist.
         */
        val paint = Paint().apply {
            this.color = color
            flags = Paint.ANTI_ALIAS_FLAG
        }
    }
}
