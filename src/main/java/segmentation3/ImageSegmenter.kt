package segmentation3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import androidx.lifecycle.LifecycleObserver
import java.io.Closeable
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import kotlin.math.max
import kotlin.math.min
import net.branera.opencvlib.OpenCVLib
import org.tensorflow.lite.Interpreter

/**
 * Runs a TFLite segmentation model on a bitmap and returns a mask the size of the original bitmap.
 * preprocess stores its placement in matrix and segment reads it back, so one instance must not
 * segment two bitmaps at once.
 */
class ImageSegmenter (context : Context): LifecycleObserver, Closeable {


    private var interpreter : Interpreter
    private var batchSize : Int = 0
    private var inputChannels : Int = 0

    // Image dimension for input values to the model
    private var inputWidth : Int = 0
    private var inputHeight : Int = 0

    // Number of input bytes for one image
    private var inputBufferBytes : Int = 0

    private var outputClasses : Int = 0
    private var outputWidth : Int = 0
    private var outputHeight : Int = 0

    private val matrix: Matrix


    init {
        // Model loading
        val tfliteModel = loadModel(context)
        // Model interpreter
        interpreter = Interpreter(tfliteModel, Interpreter.Options().apply {
            setNumThreads(2)
        })
        // Batch size
        val inputShape = interpreter.getInputTensor(0).shape()
        // Indexes 0 to 3 are read, so the shape array must have at least four entries.
        batchSize = inputShape[0]
        // Input image size and number of channels
        inputWidth = inputShape[1]
        inputHeight = inputShape[2]
        inputChannels = inputShape[3]
        // Outputs shape
        val outputShape = interpreter.getOutputTensor(0).shape()
        outputHeight = outputShape[1]
        outputWidth = outputShape[2]
        outputClasses = outputShape[3]
        // 4 bytes per float, 3 float values (RGB) per pixel
        inputBufferBytes = inputWidth * 4 * inputHeight * 3
        matrix = Matrix()

    }

    /**
     * The mask, the size of the segmented bitmap, with the person's pixels set.
     */
    class MaskResult(val bitmap: Bitmap?)

    /**
     * Interpret 3D float array containing class scores for each pixel
     * and converts it to a bitmap mask where each pixel is one of the two classes.
     * [classificationPixels] : Model output. Array contain float class score for every pixel.
     * return [Bitmap] 2 classes black and white mask
     */
    fun maskToBitmap(classificationPixels: Array<Array<Array<FloatArray>>>): Bitmap {
        val width = classificationPixels[0].size
        val height = classificationPixels[0][0].size
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val colorsPixels = IntArray(width * height)
        var colorIndex : Int

        //masks is a 3D array with xy location and then the class scores.
        for ((y, row) in classificationPixels[0].withIndex()) {
            for ((x, classesScore) in row.withIndex()) {
                var maxIndex = 0
                // Scores are compared against 0, so a pixel whose scores are all zero or negative
                // stays class 0. Ties keep the lower index because the test is strict.
                var max = 0f
                var index = 0
                classesScore.forEach { score ->
                    if (score > max) {
                        maxIndex = index
                        max = score
                    }
                    index++
                }
                //class 1 for person is assigned white pixel
                //other classes are assigned black pixels.
                colorIndex = if (maxIndex == 1) -1 else 0
                colorsPixels[y * height + x] = colorIndex
            }
        }
        bitmap.setPixels(colorsPixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /**
     * Preprocess the image and convert it into a ByteBuffer to feed it to the model.
     * [bitmap] : input bitmap which needs to be resized.
     * return ByteBuffer : a good input which model accepts.
     */
    fun preprocess(bitmap: Bitmap): ByteBuffer {
        var resizedBitmap = Bitmap.createBitmap(inputWidth, inputHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resizedBitmap)
        // fit the bitmap centered into a 513x513 area
        val scale: Float = 513f / max(bitmap.width, bitmap.height).toFloat()
        val dx: Float = (513f - scale * bitmap.width) / 2
        val dy: Float = (513f - scale * bitmap.height) / 2
        matrix.reset()
        matrix.preScale(scale, scale)
        matrix.postTranslate(dx, dy)

        canvas.drawColor(Color.BLACK)
        canvas.drawBitmap(bitmap, matrix, null)

        val byteBuffer = ByteBuffer.allocateDirect(inputBufferBytes)
        byteBuffer.order(ByteOrder.nativeOrder())
        // pre-allocate buffer to store input image in the form of flattened array
        val pixels = IntArray(inputWidth * inputHeight)
        resizedBitmap.getPixels(pixels, 0, resizedBitmap.width, 0, 0, resizedBitmap.width, resizedBitmap.height)

        // Encode the image pixels into a byte buffer representation matching the expected
        // input of the model.
        for (i in pixels.indices) {
            val v = pixels[i]
            val red = v shr 16 and 0xFF
            val green = v shr 8 and 0xFF
            val blue = v and 0xFF
            // Maps each 0..255 channel into -1..0.9921875: 0 gives -1, 128 gives 0 and 255 gives
            // 0.9921875.
            byteBuffer.putFloat(red / 128f - 1f)
            byteBuffer.putFloat(green / 128f - 1f)
            byteBuffer.putFloat(blue / 128f - 1f)
        }

        return byteBuffer
    }

    /**
     * Loads the model
     * [context]: passed to provide location of the model file
     * return [ByteBuffer] containing the loaded TFLite model
     */
    fun loadModel(context: Context): ByteBuffer {
        // The descriptor points into the package file, so startOffset and declaredLength select
        // just the model bytes. openRawResourceFd only works for resources stored uncompressed.
        val assetFileDescriptor = context.resources.openRawResourceFd(Resources2.sample_segment_145)
        return assetFileDescriptor.use {
            FileInputStream(assetFileDescriptor.fileDescriptor).use { inputStream ->
                val fileChannel = inputStream.channel
                val startOffset = assetFileDescriptor.startOffset
                val declaredLength = assetFileDescriptor.declaredLength
                fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength)
            }
        }
    }

    /**
     * Perform the segmentation on the bitmap and put the result in a mask bitmap.
     */
    fun segment(bitmap : Bitmap): MaskResult {
        // preprocessing
        var t1 = System.nanoTime()
        val inputData = preprocess(bitmap)
        val preTime = (System.nanoTime() - t1) / 1000000

        "Preprocessing time = $preTime" + "ms"

        // inference
        t1 = System.nanoTime()
        // This shape of one batch, height, width and class scores must match the model's output
        // tensor.
        val outputs = Array(1) { Array(outputHeight) { Array(outputWidth) { FloatArray(outputClasses) } } }
        interpreter.run(inputData, outputs)

        val inferenceTime = (System.nanoTime() - t1) / 1000000
        "Inference time = $inferenceTime" + "ms"

        // postprocessing
        t1 = System.nanoTime()
        // create the bitmap mask from the output channels
        val mask = maskToBitmap(outputs)
        val postTime = (System.nanoTime() - t1) / 1000000
        "Postprocessing time = ${postTime}ms"

        //blur
        //fitting the mask back to the input bitmap
        val bitmapScaled = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ALPHA_8)
        val canvas = Canvas(bitmapScaled)
        val inverse = Matrix()
        // The inverse of the preprocess placement maps the mask back onto the original bitmap.
        // This relies on matrix still holding the values preprocess set for this same bitmap.
        matrix.invert(inverse)

        canvas.drawBitmap(mask, inverse, null)
        // the blur kernel size has to be odd
        var blurRadius = inverse.mapRadius(9f).toInt()
        blurRadius = if (blurRadius % 2 == 0)
            blurRadius+1
        else blurRadius

        t1 = System.nanoTime()
        // Capping at 25 keeps the size odd, because 25 is odd.
        OpenCVLib.gaussBlur(bitmapScaled, min(25, blurRadius),0)
        val blurTime = (System.nanoTime() - t1) / 1000000
        "blur time = ${blurTime}ms"

        return MaskResult(bitmapScaled)

    }

    /**
     * Releases the interpreter; the segmenter cannot segment after this.
     */
    override fun close() {
        interpreter.close()
    }

    companion object

}
