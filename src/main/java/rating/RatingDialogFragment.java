/*
 * Shows a three-section prompt in one inflated layout: a nudge asking whether the user enjoys the
 * app, a rate section and a feedback section. onCreateView binds the six buttons to the shared
 * clickListener and fills in the nudge text and app icon, and onResume sizes the window.
 * clickListener dispatches on the clicked view's id. Liking the app thanks the user and closes the
 * dialog, and disliking it swaps the nudge for the feedback section. Rating opens a store page,
 * and feedback sends an email through FeedbackEmail. Both nudge answers record the prompt through
 * RatingStore.
 */
package rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import app.resources4.StringResourceIds;

// Dialog asking the user whether they enjoy the app, then to rate it or send feedback...
public class RatingDialogFragment extends DialogFragment {
  
  // UI handles...
  public AppCompatImageView appIconView;

  // Section layouts...
  public View rateView;
  public View feedbackView;
  public View nudgeView;

  public Button nudgeAcceptButton;
  public Button nudgeDeclineButton;
  public TextView nudgeText;

  public Button rateAcceptButton;
  public Button rateDeclineButton;

  public Button feedbackAcceptButton;
  public Button feedbackDeclineButton;

  public Activity activity;
  
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      // super builds the dialog. The no-title feature has to be requested before content is added
      // to its window, and the fragment's view is attached only after this returns.
      final Dialog dialog = super.onCreateDialog(savedInstanceState);
      
      // Set the rating request to have no title...
      dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
      
        return dialog;
    }
    
    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
      
      // Inflates the rating layout...
      final View view = inflater.inflate(RatingLayoutIds.integrated_rating_request, container);
      
      // Kept in a field so that clickListener can reach the host later; getActivity gives null if
      // the fragment is not attached.
      activity = getActivity();
      
      // Set up all the UI handles...
      appIconView = (AppCompatImageView) view.findViewById(RatingViewIds.app_icon);

      rateView = (View) view.findViewById(RatingViewIds.irr_rate_layout);
      feedbackView = (View) view.findViewById(RatingViewIds.irr_feedback_layout);
      nudgeView = (View) view.findViewById(RatingViewIds.irr_nudge_layout);
      

      nudgeAcceptButton = (Button) view.findViewById(RatingViewIds.irr_nudge_accept_btn);
      nudgeDeclineButton = (Button) view.findViewById(RatingViewIds.irr_nudge_decline_btn);
      // All six buttons share clickListener, which tells them apart by view id.
      nudgeAcceptButton.setOnClickListener(clickListener);
      nudgeDeclineButton.setOnClickListener(clickListener);

      rateAcceptButton = (Button) view.findViewById(RatingViewIds.irr_rate_accept_btn);
      rateDeclineButton = (Button) view.findViewById(RatingViewIds.irr_rate_decline_btn);

      rateAcceptButton.setOnClickListener(clickListener);
      rateDeclineButton.setOnClickListener(clickListener);
      
      feedbackAcceptButton = (Button) view.findViewById(RatingViewIds.irr_feedback_accept_btn);
      feedbackDeclineButton = (Button) view.findViewById(RatingViewIds.irr_feedback_decline_btn);
      
      feedbackAcceptButton.setOnClickListener(clickListener);
      feedbackDeclineButton.setOnClickListener(clickListener);
      
      // Get the text from string...
      nudgeText = (TextView) view.findViewById(RatingViewIds.irr_nudge_text);
      
      // Get application name without the Pro/Free/Lite words and trailing white space...
      final String appName = FeedbackEmail.getCleanAppName(activity);
      
      final String nudgeTextString = getString(RatingStringIds.rate_request_enjoy);

      // The format string gets the cleaned app name as its only argument.
      nudgeText.setText(String.format(nudgeTextString, appName));

      
      // Get the app icon...
      Drawable appIcon = FeedbackEmail.getAppIcon(activity);
      // getAppIcon may return null, which leaves the icon view empty.
      appIconView.setImageDrawable(appIcon);
      
      
      return view;
    }
    
    @Override public void onResume() {
      final Dialog dialog = getDialog();
      
      // Sizes the dialog to 96% of the screen width and 40% of its height, if this is being displayed in a Dialog...
      if (dialog != null) {
        final Window window = dialog.getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        // Example: a 1080x1920 display gives a width of 1036 (1036.8 truncated) and a height of
        // 768.
        int screenWidth = (int) (size.x * 0.96);
        int screenHeight = (int) (size.y * 0.4F);
        window.setLayout(screenWidth, screenHeight);
        window.setGravity(Gravity.CENTER);
      }
      super.onResume();
    }
      
    /**
     * Created with the fragment and shared by every button. It reads activity and the section
     * views set in onCreateView, so it relies on onCreateView having run first.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
      @Override public void onClick(View v) {
        
        // Get the id of the view that was clicked...
        int clickedViewId = v.getId();
        
        if (clickedViewId == RatingViewIds.irr_nudge_accept_btn){
          
          // User thinks the app is awesome...
          if (activity != null) {
            Toast.makeText(activity, activity.getString(StringResourceIds.twitter_thank_you), Toast.LENGTH_SHORT).show();
            Analytics.instance.track(new AnalyticsEvent.Builder().event("rate_liked"));
          }
          // Close the dialog...
          dismiss();
          
          // Mark as prompted...
          RatingStore.markPrompted(activity);
          
        } else if (clickedViewId == RatingViewIds.irr_nudge_decline_btn) {
          
          // User thinks the app is not awesome...
          // Display the feedback email screen...
          feedbackView.setVisibility(View.VISIBLE);
          nudgeView.setVisibility(View.GONE);
          
          // Mark as prompted...
          RatingStore.markPrompted(activity);
          
        } else if(clickedViewId == RatingViewIds.irr_rate_accept_btn) {
          
          final PackageManager packageManager = activity.getPackageManager();

          // Stays empty if the lookup fails, and the store is then opened with an empty package
          // name.
          String packageName = "";
          try {
            packageName = packageManager.getPackageInfo(activity.getPackageName(), 0).packageName;
          } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
          }

          // When RatingStore.isAmazonDevice is true, a view intent is started on that store's app
          // URI; otherwise RatingStore.openStore handles it. The dialog closes in both cases.
          if(RatingStore.isAmazonDevice(activity)) {
            final Uri uri = Uri.parse("amzn://apps/android?p=" + packageName);
            final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
          }
          else {
            RatingStore.openStore(activity, packageName);
          }

          // Close the dialog...
          dismiss();
          
        } else if (clickedViewId == RatingViewIds.irr_rate_decline_btn) {
          
          // Close the dialog...
          dismiss();
          
        } else if(clickedViewId == RatingViewIds.irr_feedback_accept_btn) {
          
          // Create the recipient who would be the support email for this application...
          String recipient = "support@studio.example";
          
          // The email goes to one fixed recipient, with the cleaned app name in the subject. If no
          // app can send it, nothing opens, but the dialog still closes.
          new FeedbackEmail(new String[] {recipient}, FeedbackEmail.getCleanAppName(activity)).sendFeedbackEmail(activity);
          
          dismiss();
          
        } else if (clickedViewId == RatingViewIds.irr_feedback_decline_btn) {
          
          dismiss();
        }
      }
    };
    
    @Override
    public void show(final FragmentManager manager, final String tag) {
      // Replaces the default show with a plain add and commit. commit throws IllegalStateException
      // once the host has saved its state; that exception is swallowed and the dialog does not
      // appear.
      try 
        {
          final FragmentTransaction trans = manager.beginTransaction();
          trans.add(this, tag);
          trans.commit();
        }
        catch (IllegalStateException e)
        {
          // ignored
        }
    }
}
