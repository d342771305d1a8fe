package adapters;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

// Binding adapter for text values; setText itself comes from the library's TextViewBindingAdapter.
public class TextBindingAdapter {

    public static void setTextValue(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
