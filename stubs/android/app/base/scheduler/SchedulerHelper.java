// Stand-in for app.base.scheduler.SchedulerHelper (not served by Maven Central): the scheduler the
// picture uploads deliver their answers on, handed on to rx's I/O scheduler so a running upload
// service does not depend on the main thread.
package app.base.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class SchedulerHelper {

    public static Scheduler getScheduler() {
        return Schedulers.io();
    }
}
