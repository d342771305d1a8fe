/*
 * Data-binding adapter for the bindMirrorListConfig attribute that passes a MirrorPageState to a
 * MirrorListView.
 */
@file:JvmName("MirrorListBindings")

package mirror.preview

import androidx.databinding.BindingAdapter
import mirror.MirrorPageState
import net.branera.imagemirrorlib.ui.mirrorlist.MirrorListView

@BindingAdapter("bindMirrorListConfig")
fun bindMirrorListConfig(mirrorListView: MirrorListView, mirrorConfigData: MirrorPageState?) {
    // A null state is ignored, so the view keeps whatever configuration it last received.
    mirrorConfigData?.let(mirrorListView::setMirrorConfigData)
}
