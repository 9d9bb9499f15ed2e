/*
 * Draws a four-bar chart on a Canvas: five horizontal grid lines, vertical rules, y-axis labels at
 * quarters of a rounded axis maximum, gradient-filled bars and each bar's value above it. The four
 * values start from the CustomView styled attributes and are replaced through setValues. Geometry
 * is derived in two stages that must run in order. First, onSizeChanged fixes the grid unit and
 * the chart's top and bottom from the measured size. Then computeBarLayout uses those to place the
 * bars and build their gradients. onDraw only reads the resulting fields.
 */
package com.allaro.education.ui.test_result.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.allaro.education.R
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import logging.AppLogger

class BarChartView(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet, 0, 0) {
    private var valueOne = 0
    private var valueTwo = 0
    private var valueThree = 0
    private var valueFour = 0

    init {

        // Reads by raw index into the CustomView styleable, not in value order: valueTwo takes
        // index 3 and valueFour index 1, so these indexes must follow that styleable's attribute
        // order. Each missing attribute defaults to 30, and recycle returns the TypedArray once
        // read.
        val attrsArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.CustomView
        )
        valueOne = attrsArray.getInteger(0, 30)
        valueTwo = attrsArray.getInteger(3, 30)
        valueThree = attrsArray.getInteger(2, 30)
        valueFour = attrsArray.getInteger(1, 30)
        attrsArray.recycle()
    }

    private val lineWidth = 5f
    private val barPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#eeeef7")
        isAntiAlias = true
    }
    private val labelPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            12f, context.getResources().getDisplayMetrics()
        )
        color = Color.parseColor("#000000")
        isAntiAlias = true
    }

    private val valuePaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            14f, context.getResources().getDisplayMetrics()
        )
        typeface = android.graphics.Typeface.DEFAULT_BOLD
        color = Color.parseColor("#000000")
        isAntiAlias = true
    }


    private var axisMax = 0L
    private var gridUnit = 0f
    private val sideMargin = 100f
    private val gridLeft = sideMargin
    private var gridRight = 0f
    private var chartTop = 0f
    private var chartBottom = 0f
    private var barStartX = 0f
    private val barCount = 4
    private var groupSpacing = 0
    private var secondBarX = 0f
    private var thirdBarX = 0f
    private var fourthBarX = 0f
    private var plotHeight = 0f
    private var firstBarTop = 0f
    private var secondBarTop = 0f
    private var thirdBarTop = 0f
    private var fourthBarTop = 0f
    /**
     * Inset of each bar from both sides of its slot, so bars are groupSpacing - 100 px wide and
     * have positive width only when groupSpacing exceeds 100, that is, when the view is wider than
     * 600 px.
     */
    private val barPadding = 50f
    private val firstBarX = sideMargin
    private val greenBarPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val redBarPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val yellowBarPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val grayBarPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }


    /**
     * Computes the axis maximum, the bar positions, the bar tops and the bar gradients.
     */


    private fun computeBarLayout() {
        // Collect all values
        val values = intArrayOf(valueOne, valueTwo, valueThree, valueFour)
        val maxVal = values.maxOrNull() ?: 0


        // Returns before touching any field, so axisMax, the positions and the gradients keep what
        // they held (all zero on a fresh view) while onDraw still prints the new values.
        if (maxVal == 0) return  // no data yet, nothing to scale


        val step = 20
        // Rounding to the nearest multiple of 20 and stepping up once if that falls short gives
        // the smallest multiple of 20 not below maxVal: 47 -> 40 -> 60, 53 -> 60, 40 -> 40, 5 -> 0
        // -> 20.
        val rounded = (maxVal / step.toDouble()).roundToLong() * step


        // ensure axisMax ≥ maxVal
        axisMax = if (rounded < maxVal) rounded + step else rounded


        // Reads measuredWidth, so a call before the first measure gives -50 here; onSizeChanged
        // calls this again once the size is known. With a width of 1000 px the result is 200.
        groupSpacing = ((measuredWidth - (sideMargin * 2)) / barCount).roundToInt()
        // groupSpacing / 2 is integer division; with 200 this gives 200, and the later slots start
        // at 300, 500 and 700 from firstBarX = 100.
        barStartX = sideMargin + groupSpacing / 2
        secondBarX = firstBarX + groupSpacing
        thirdBarX = secondBarX + groupSpacing
        fourthBarX = thirdBarX + groupSpacing
        plotHeight = chartBottom - chartTop
        // Bar height is value * plotHeight / axisMax, measured up from chartBottom, and max(...,
        // 1) keeps a zero value a sliver tall. For example, plotHeight 380, chartTop 95, axisMax
        // 60 and value 30 give 380 - 190 + 95 = 285, a 190 px bar down to chartBottom 475; value
        // 60 reaches chartTop.
        firstBarTop = plotHeight - (max(valueOne, 1) * plotHeight / axisMax) + chartTop
        secondBarTop = plotHeight - (max(valueTwo, 1) * plotHeight / axisMax) + chartTop
        thirdBarTop = plotHeight - (max(valueThree, 1) * plotHeight / axisMax) + chartTop
        fourthBarTop = plotHeight - (max(valueFour, 1) * plotHeight / axisMax) + chartTop
        // Each gradient runs vertically from its bar's top to chartBottom at a fixed x, so it
        // spans that bar's own height and has to be rebuilt whenever the tops move. CLAMP repeats
        // the end colours beyond that span.
        greenBarPaint.shader = LinearGradient(
            firstBarX + barPadding,
            firstBarTop,
            firstBarX + barPadding,
            chartBottom,
            Color.parseColor("#5ecb5e"),
            Color.parseColor("#9cffac"),
            Shader.TileMode.CLAMP
        )
        redBarPaint.shader = LinearGradient(
            secondBarX + barPadding,
            secondBarTop,
            secondBarX + barPadding,
            chartBottom,
            Color.parseColor("#ff3a3a"),
            Color.parseColor("#ffa48a"),
            Shader.TileMode.CLAMP
        )
        yellowBarPaint.shader = LinearGradient(
            thirdBarX + barPadding,
            thirdBarTop,
            thirdBarX + barPadding,
            chartBottom,
            Color.parseColor("#ffbf08"),
            Color.parseColor("#ffffd5"),
            Shader.TileMode.CLAMP
        )
        grayBarPaint.shader = LinearGradient(
            fourthBarX + barPadding,
            fourthBarTop,
            fourthBarX + barPadding,
            chartBottom,
            Color.parseColor("#D0D0D0"),
            Color.parseColor("#F1F1F1"),
            Shader.TileMode.CLAMP
        )

    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        AppLogger.log("onDraw")
        // Draw horizontal grid lines
        canvas.drawRect(gridLeft, gridUnit, gridRight, gridUnit + lineWidth, barPaint)
        canvas.drawRect(gridLeft, gridUnit * 2, gridRight, gridUnit * 2 + lineWidth, barPaint)
        canvas.drawRect(gridLeft, gridUnit * 3, gridRight, gridUnit * 3 + lineWidth, barPaint)
        canvas.drawRect(gridLeft, gridUnit * 4, gridRight, gridUnit * 4 + lineWidth, barPaint)
        canvas.drawRect(gridLeft, gridUnit * 5, gridRight, gridUnit * 5 + lineWidth, barPaint)


        // Draw vertical grid lines (at the ends and between groups)
        // Left and right ends
        canvas.drawRect(sideMargin, chartTop, sideMargin + lineWidth, chartBottom, barPaint)
        canvas.drawRect(
            width - sideMargin - lineWidth,
            chartTop,
            width - sideMargin,
            chartBottom,
            barPaint
        )
        // Between groups
        canvas.drawRect(barStartX, chartTop, barStartX + lineWidth, chartBottom, barPaint)
        canvas.drawRect(
            barStartX + lineWidth + groupSpacing,
            chartTop,
            barStartX + lineWidth + groupSpacing + lineWidth,
            chartBottom,
            barPaint
        )
        canvas.drawRect(
            barStartX + lineWidth + groupSpacing + lineWidth + groupSpacing,
            chartTop,
            barStartX + lineWidth + groupSpacing + lineWidth + groupSpacing + lineWidth,
            chartBottom,
            barPaint
        )
        canvas.drawRect(
            barStartX + lineWidth + groupSpacing + lineWidth + groupSpacing + lineWidth + groupSpacing,
            chartTop,
            barStartX + lineWidth + groupSpacing + lineWidth + groupSpacing + lineWidth + groupSpacing + lineWidth,
            chartBottom,
            barPaint
        )

        // Long division, exact because axisMax is a multiple of 20: 60 gives labels 15, 30, 45 and
        // 60. Before any data, axisMax is 0 and every label reads 0.
        val interval = axisMax / 4


        canvas.drawText("0 _", firstBarX - labelPaint.measureText("0 _") - 4, chartBottom, labelPaint)
        // Each label is shifted left by its own measured width plus 4 px so it ends just left of
        // firstBarX. It is dropped half the text size to sit about centred on the line at
        // chartBottom - k * gridUnit. The top label, axisMax, lines up with chartTop, where a
        // full-scale bar ends.
        canvas.drawText(
            "$interval -",
            firstBarX - labelPaint.measureText("$interval -") - 4,
            chartBottom - gridUnit + labelPaint.textSize / 2,
            labelPaint
        )
        canvas.drawText(
            "${interval * 2} -",
            firstBarX - labelPaint.measureText("${interval * 2} -") - 4,
            chartBottom - gridUnit * 2 + labelPaint.textSize / 2,
            labelPaint
        )
        canvas.drawText(
            "${interval * 3} -",
            firstBarX - labelPaint.measureText("${interval * 3} -") - 4,
            chartBottom - gridUnit * 3 + labelPaint.textSize / 2,
            labelPaint
        )
        canvas.drawText(
            "${interval * 4} -",
            firstBarX - labelPaint.measureText("${interval * 4} -") - 4,
            chartBottom - gridUnit * 4 + labelPaint.textSize / 2,
            labelPaint
        )

        // Draw the four bars according to their values
        canvas.drawRect(
            firstBarX + barPadding,
            firstBarTop,
            firstBarX + groupSpacing - barPadding,
            chartBottom,
            greenBarPaint
        )
        canvas.drawRect(
            secondBarX + barPadding,
            secondBarTop,
            secondBarX + groupSpacing - barPadding,
            chartBottom,
            redBarPaint
        )
        canvas.drawRect(
            thirdBarX + barPadding,
            thirdBarTop,
            thirdBarX + groupSpacing - barPadding,
            chartBottom,
            yellowBarPaint
        )
        canvas.drawRect(
            fourthBarX + barPadding,
            fourthBarTop,
            fourthBarX + groupSpacing - barPadding,
            chartBottom,
            grayBarPaint
        )


        // The text is centred at slot start + 50 + groupSpacing / 4 (integer division), for
        // example 100 + 50 + 50 = 200 for the first slot at groupSpacing 200. Its baseline is 8 px
        // above the bar top, inside the one-gridUnit band left above chartTop.
        canvas.drawText(
            valueOne.toString(),
            firstBarX + barPadding + (groupSpacing / 4) - (valuePaint.measureText(valueOne.toString()) / 2),
            firstBarTop - 8,
            valuePaint
        )
        canvas.drawText(
            valueTwo.toString(),
            secondBarX + barPadding + (groupSpacing / 4) - (valuePaint.measureText(valueTwo.toString()) / 2),
            secondBarTop - 8,
            valuePaint
        )
        canvas.drawText(
            valueThree.toString(),
            thirdBarX + barPadding + (groupSpacing / 4) - (valuePaint.measureText(valueThree.toString()) / 2),
            thirdBarTop - 8,
            valuePaint
        )
        canvas.drawText(
            valueFour.toString(),
            fourthBarX + barPadding + (groupSpacing / 4) - (valuePaint.measureText(valueFour.toString()) / 2),
            fourthBarTop - 8,
            valuePaint
        )
    }

    /**
     * The four bars' values in bar order (green, red, yellow, grey: correct, incorrect, skipped,
     * not visited), e.g. the selected subject's question analysis; the chart is laid out again.
     */
    fun setValues(first: Int, second: Int, third: Int, fourth: Int) {
        valueOne = first
        valueTwo = second
        valueThree = third
        valueFour = fourth
        // Recomputing and then invalidating shows the new bars without a size change. Before the
        // first onSizeChanged the tops all collapse to 0, but the stored values are laid out again
        // there.
        computeBarLayout()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        AppLogger.log("onSizeChanged")
        // Splits the height, less five line widths, into five equal units: 500 px gives (500 - 25)
        // / 5 = 95. The top unit stays above chartTop as headroom, and chartBottom ends 25 px
        // above the bottom edge.
        gridUnit = (measuredHeight - (lineWidth * 5)) / 5
        gridRight = measuredWidth - sideMargin
        chartTop = gridUnit
        chartBottom = gridUnit * 5
        computeBarLayout()
    }


}
