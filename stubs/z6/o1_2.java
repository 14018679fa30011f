// Stand-in for the User Messaging Platform's consent info requester, under the compiled name the app uses
// (not served by any registry): c is the executor updates run on.
package z6;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class o1_2 {
    public final Executor c = Executors.newSingleThreadExecutor();
}
