/*
 * Callback pair that receives an RxWorker when it is created and when it is destroyed.
 */
package ru.bravania.lib.std.lifecycle.android;

import androidx.work.RxWorker;

public interface WorkerLifeCycleCallbacks {

    void onWorkerCreated(RxWorker worker);

    void onWorkerDestroyed(RxWorker worker);
}
