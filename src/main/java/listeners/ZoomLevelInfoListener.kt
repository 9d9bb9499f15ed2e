package listeners

/** Told the zoom level (percent) that a MathJaxView shows. */
fun interface ZoomLevelInfoListener {
    fun onZoomLevelChanged(zoomPercent: Int)
}
