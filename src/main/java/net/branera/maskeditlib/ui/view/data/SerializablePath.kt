package net.branera.maskeditlib.ui.view.data

import android.graphics.Path
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * A Path that can be put in a Parcel as a Serializable. Every move, line and quad call is recorded
 * as its points, and reading the object back replays them, so the rebuilt path draws the same
 * stroke.
 */
class SerializablePath : Path(), Serializable {

    private val actions = ArrayList<FloatArray>()

    override fun reset() {
        super.reset()
        actions?.clear()
    }

    override fun moveTo(x: Float, y: Float) {
        super.moveTo(x, y)
        actions.add(floatArrayOf(MOVE, x, y))
    }

    override fun lineTo(x: Float, y: Float) {
        super.lineTo(x, y)
        actions.add(floatArrayOf(LINE, x, y))
    }

    override fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        super.quadTo(x1, y1, x2, y2)
        actions.add(floatArrayOf(QUAD, x1, y1, x2, y2))
    }

    @Throws(IOException::class)
    private fun writeObject(out: ObjectOutputStream) {
        out.writeInt(actions.size)
        actions.forEach { out.writeObject(it) }
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(input: ObjectInputStream) {
        val field = SerializablePath::class.java.getDeclaredField("actions")
        field.isAccessible = true
        field.set(this, ArrayList<FloatArray>())
        repeat(input.readInt()) {
            val action = input.readObject() as FloatArray
            when (action[0]) {
                MOVE -> moveTo(action[1], action[2])
                LINE -> lineTo(action[1], action[2])
                QUAD -> quadTo(action[1], action[2], action[3], action[4])
            }
        }
    }

    companion object {
        private const val serialVersionUID = 1L
        private const val MOVE = 0f
        private const val LINE = 1f
        private const val QUAD = 2f
    }
}
