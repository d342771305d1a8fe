@file:JvmName("MirrorListBindings")

package mirror.preview

import androidx.databinding.BindingAdapter
import alvoto.MirrorConfigData2
import net.branera.imagemirrorlib.ui.mirrorlist.MirrorListView

@BindingAdapter("bindMirrorListConfig")
fun bindMirrorListConfig(mirrorListView: MirrorListView, mirrorConfigData: MirrorConfigData2?) {
    // A null config is ignored, so the view keeps whatever config it had.
    mirrorConfigData?.let(mirrorListView::setMirrorConfigData)
}
