package net.branera.photolib;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.photo.RawIds;
import app.photo.StringIds;
import app.resources4.StringResourceIds;

import java.io.InputStream;
import java.util.Scanner;

/**
 * The settings screen's change log: the text of the raw resource changelog in a dialog with an OK
 * button.
 */
public class ChangeLog {

    private final Context context;

    public ChangeLog(Context context) {
        this.context = context;
    }

    public AlertDialog getDialog() {
        String log;
        try (InputStream in = context.getResources().openRawResource(RawIds.changelog);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            log = scanner.hasNext() ? scanner.next() : "";
        } catch (java.io.IOException e) {
            log = "";
        }
        return new AlertDialog.Builder(context)
                .setTitle(StringIds.changelog_title)
                .setMessage(log)
                .setPositiveButton(StringResourceIds.changelog_ok_button, null)
                .create();
    }
}
