/*
 * Holds the one background choice in effect as a single LiveData value, and each setter overwrites
 * it, so the model set last wins. applySavedState replays the saved blur, color, gradient and
 * single-color models in that fixed order and skips nulls, so a saved single-color model ends up
 * as the observed value. isModelEmpty reports whether anything has been set yet.
 */
package app.background

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import net.branera.imagefitlib.BackgroundModelSavedState
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur.BlurModel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorModel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientModel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.singlecolor.SingleColorModel

import app.config.TextureSelection
import background.BackgroundModel

class BackgroundViewModel(private val app: Application) : AndroidViewModel(app) {
    private val models = MutableLiveData<BackgroundModel>()
    val getModels: LiveData<BackgroundModel>
        get() = models

    /**
     * Must run on the main thread, because each setter assigns LiveData.value. If all four saved
     * models are null, the current value stays as it was.
     */
    fun applySavedState(backgroundModelSavedState: BackgroundModelSavedState) {
        backgroundModelSavedState.blurModel?.let {
            setBlurModel(it)
        }
        backgroundModelSavedState.colorModel?.let {
            setColorModel(it)
        }
        backgroundModelSavedState.gradientModel?.let {
            setGradientModel(it)
        }
        backgroundModelSavedState.singleColorModel?.let {
            setSingleColorModel(it)
        }
    }

    fun isModelEmpty(): Boolean {
        return models.value == null
    }

    fun setBlurModel(blurModel: BlurModel) {
        models.value = blurModel
    }

    fun setColorModel(colorModel: ColorModel) {
        models.value = colorModel
    }

    fun setGradientModel(gradientModel: GradientModel) {
        models.value = gradientModel
    }

    fun setSingleColorModel(singleColorModel: SingleColorModel) {
        models.value = singleColorModel
    }

    /**
     * A TextureSelection goes into the same slot as a BackgroundModel and replaces any color, blur
     * or gradient choice.
     */
    fun setTextureModel(textureModel: TextureSelection) {
        models.value = textureModel
    }
}
