package app.mask.edit

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.view.MotionEvent
import net.branera.maskeditlib.ui.view.MaskEditView

/**
 * Splits the touches of a MaskEditView: one finger draws, a second finger cancels the stroke and
 * turns the gesture into pan and pinch zoom until all fingers lift.
 */
class MaskEditTouchHandler(private val view: MaskEditView) {

    private val drawGesture = DrawGesture(view)
    private val panZoomGesture = PanZoomGesture(view)
    private val scaleController = ScaleGestureController(view.context, view)
    private var multiTouch = false

    fun onTouchEvent(event: MotionEvent, imageMatrix: Matrix) {
        scaleController.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                multiTouch = false
                drawGesture.start(event.x, event.y, imageMatrix)
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                multiTouch = true
                drawGesture.cancel()
                panZoomGesture.start(event)
            }

            MotionEvent.ACTION_MOVE -> {
                if (multiTouch) {
                    panZoomGesture.move(event)
                } else {
                    drawGesture.move(event.x, event.y, imageMatrix)
                }
            }

            MotionEvent.ACTION_POINTER_UP -> panZoomGesture.pointerUp(event)

            MotionEvent.ACTION_UP -> {
                if (!multiTouch) drawGesture.finish()
                panZoomGesture.end()
            }

            MotionEvent.ACTION_CANCEL -> {
                drawGesture.cancel()
                panZoomGesture.end()
            }
        }
        view.invalidate()
    }

    fun draw(canvas: Canvas, paint: Paint) {
        drawGesture.draw(canvas, paint)
    }
}
