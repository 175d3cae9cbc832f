/*
 * Fills a rating summary header: a total count, plus a percentage and progress bar for each of
 * good, medium and bad. The constructor inflates item_comment_header into this view and looks up
 * the seven widgets. setCounts derives the three percentages from the raw counts and passes them
 * to the private setters, which write the number with a percent sign and use the same number as
 * progress.
 */
package com.quavanor.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;

public class CommentView extends FrameLayout {

    private TextView totalText;
    private TextView goodText;
    private TextView mediumText;
    private TextView badText;

    private ProgressBar goodProgress;
    private ProgressBar mediumProgress;
    private ProgressBar badProgress;

    private int total = 0;

    public CommentView(Context context) {
        this(context, null);
    }

    public CommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.item_comment_header, this, true);

        totalText = (TextView) findViewById(R.id.item_comment_header_all);
        goodText = (TextView) findViewById(R.id.item_comment_header_num_good);
        mediumText = (TextView) findViewById(R.id.item_comment_header_num_medium);
        badText = (TextView) findViewById(R.id.item_comment_header_num_bad);

        goodProgress = (ProgressBar) findViewById(R.id.item_comment_header_progress_good);
        mediumProgress = (ProgressBar) findViewById(R.id.item_comment_header_progress_medium);
        badProgress = (ProgressBar) findViewById(R.id.item_comment_header_progress_bad);
    }


    private void setAll(int all) {
        // Appending "" turns the count into text; passing the int straight to setText would be
        // read as a string resource id.
        totalText.setText(all + "");
    }

    private void setGood(int count) {
        goodText.setText(count + "%");
        goodProgress.setProgress(count);
    }

    private void setMedium(int count) {
        mediumText.setText(count + "%");
        mediumProgress.setProgress(count);
    }

    private void setBad(int count) {
        badText.setText(count + "%");
        badProgress.setProgress(count);
    }


    /**
     * Rounds each share to a whole percent. In each case with two or more nonzero counts, the last
     * nonzero category gets 100 minus the rounded others, so the shown shares add to 100. Example:
     * 1, 1, 1 gives total 3, good round(33.3) = 33, medium 33 and bad 100 - 66 = 34. Another: 2,
     * 1, 0 gives good round(66.7) = 67 and medium 33. A zero total shows 0 for all three.
     */
    public void setCounts(int good, int medium, int bad) {
        total = good + medium + bad;
        int goodCount = 100;
        int mediumCount = 0;
        int badCount = 0;
        if (total != 0) {
            if (good > 0 && medium > 0 && bad > 0) {
                goodCount = Math.round(100f * good / total);
                mediumCount = Math.round(100f * medium / total);
                badCount = 100 - goodCount - mediumCount;
            } else if (good == 0 && medium > 0 && bad > 0) {
                goodCount = 0;
                mediumCount = Math.round(100f * medium / total);
                badCount = 100 - mediumCount;
            } else if (good > 0 && medium == 0 && bad > 0) {
                mediumCount = 0;
                goodCount = Math.round(100f * good / total);
                badCount = 100 - goodCount;
            } else if (good > 0 && medium > 0 && bad == 0) {
                badCount = 0;
                goodCount = Math.round(100f * good / total);
                mediumCount = 100 - goodCount;
            } else if (good > 0 && medium == 0 && bad == 0) {
                badCount = 0;
                goodCount = 100;
                mediumCount = 0;
            } else if (good == 0 && medium == 0 && bad > 0) {
                badCount = 100;
                goodCount = 0;
                mediumCount = 0;
            } else {
                goodCount = 0;
                mediumCount = 0;
                badCount = 0;
            }
        } else {
            goodCount = 0;
            mediumCount = 0;
            badCount = 0;
        }

        setAll(total);
        setGood(goodCount);
        setMedium(mediumCount);
        setBad(badCount);

    }
}
