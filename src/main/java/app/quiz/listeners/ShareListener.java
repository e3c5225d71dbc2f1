/*
 * Builds a plain-text share message from AnswerActivity's question and its correct option, then
 * offers it through the system chooser.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.zaltedex.daily_current_gk.AnswerActivity;

/**
 * Shares the question and its right answer as text, through a chooser.
 */
public class ShareListener implements View.OnClickListener {

    public final AnswerActivity activity;

    public ShareListener(AnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String[] options = {activity.optiona, activity.optionb, activity.optionc, activity.optiond};
        // The answer letter is mapped to an option index; for example "c" gives 2, optionc. Any
        // value outside a to d gives -1, and the raw answer text is shared instead.
        int right = "abcd".indexOf(activity.answer);
        String text = Html.fromHtml(activity.question) + "\nAnswer: "
                + (right < 0 ? activity.answer : Html.fromHtml(options[right]));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "Share question"));
    }
}
