package app.editor

import net.branera.photoeditorlib.main.PhotoEditorTabConfig

/**
 * State of the editor's bottom bar: the tabs it shows, in order. The bottom bar binding hands it
 * to loadPhotoEditorTabs, which adds one tab per action.
 */
data class MainBottomViewState(val editorConfig: PhotoEditorTabConfig)
