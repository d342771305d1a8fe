package mirror.preview

import androidx.databinding.BindingAdapter
import alvoto.MirrorConfigData
import net.branera.imagemirrorlib.ui.mirrorlist.MirrorListView

@BindingAdapter("bindMirrorListConfig")
fun bindMirrorListConfig(mirrorListView: MirrorListView, mirrorConfigData: MirrorConfigData?) {
    // A null config is ignored, so the view keeps whatever config it had.
    mirrorConfigData?.let(mirrorListView::setMirrorConfigData)
}
