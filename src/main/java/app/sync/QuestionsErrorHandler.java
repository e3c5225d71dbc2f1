package app.sync;

import c.a.a.s;
import c.a.a.x;
import c.a.a.y;

import com.zaltedex.daily_current_gk.service.MyService;

/**
 * Logs any error while retrieving questions.
 */
public class QuestionsErrorHandler implements s.a_2 {

    public final MyService service;

    public QuestionsErrorHandler(MyService service) {
        this.service = service;
    }

    @Override
    public void a(x error) {
        // Errors are only logged; no retry is made and the question count is left unchanged.
        y.b(MyService.getTag(), "Error: " + error.getMessage());
    }
}
