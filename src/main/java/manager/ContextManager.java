package manager;

import android.content.Context;

/**
 * Keeps the application context for the whole app.
 */
public final class ContextManager {
    private static final ContextManager INSTANCE = new ContextManager();

    private Context context;

    public static ContextManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context;
    }
}
