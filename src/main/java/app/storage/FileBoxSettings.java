package app.storage;

import java.util.concurrent.TimeUnit;

import net.branera.filebox.core.DirectoryType;

public final class FileBoxSettings {

    /**
     * Shared instance. The class keeps no state, so every instance returns the same values.
     */
    public static final FileBoxSettings INSTANCE = new FileBoxSettings();

    /**
     * * Folder nơi chứa file tạm
     */
    public String getFolderName() {
        return "file_box";
    }


    /**
     * Vùng lưu file
     */
    public DirectoryType getDirectoryType() {
        return DirectoryType.EXTERNAL;
    }

    /**
     * * Thời gian lưu trữ tối đa (7 ngày)
     */
    public long getRetentionMillis() {
        // 7 days is 7 × 86,400,000 = 604,800,000 ms.
        return TimeUnit.DAYS.toMillis(7);
    }
}
