/*
 * Carries one of several deferred actions, chosen by kind, and performs it on run. Source and
 * payload hold arguments whose types depend on kind, and run casts them to match. The actions are:
 * cancel a notification, toggle measurement, send an event to a bound measurement service, finish
 * a service connection, dispatch a bundle, chain a task's result into a pending task, and notify a
 * completion listener. The Context/Intent constructor always yields kind 0, and the general
 * constructor takes kind and arguments unchecked.
 */
package app.tasks;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.RemoteException;

import com.emarsys.core.util.Assert;

import completion.OnCompleteListener;
import completion.SuccessListener;
import com.google.android.gms.tasks.Task;
import completion.TaskCompletion;
import completion.VoidTask;

import measurement.BundleReceiver;
import measurement.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.RuntimeExecutionException;

import com.google.android.gms.common.internal.Preconditions;

import measurement.AppMeasurementConnection;
import measurement.AppMeasurementImpl;
import measurement.EventDispatcher;
import measurement.IMeasurementService;
import measurement.MeasurementEvent;
import measurement.MeasurementManager;
import measurement.ServiceConnectionState;
import measurement.ServiceLogger;

public class ServiceTask implements Runnable {

    public final Object source;
    public final Object payload;
    public final int kind;

    public ServiceTask(Context context, Intent intent) {
        kind = 0;
        Assert.notNull(context, "Context must not be null!");
        // For kind 0 the context goes in payload and the intent in source.
        payload = context;
        source = intent;
    }

    public ServiceTask(Object source, int kind, Object payload) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public void run() {
        // kind selects which deferred action this task carries out
        switch (kind) {
            case 0: {
                NotificationManager manager =
                        (NotificationManager) ((Context) payload).getSystemService(Context.NOTIFICATION_SERVICE);
                BaseBundle extras = ((Intent) source).getBundleExtra("payload");
                if (extras != null) {
                    // Integer.MIN_VALUE marks a missing id, so a bundle without one cancels
                    // nothing.
                    int id = extras.getInt("notification_id", Integer.MIN_VALUE);
                    if (id != Integer.MIN_VALUE)
                        manager.cancel(id);
                }
                break;
            }
            case 1: {
                ((MeasurementManager) source).setMeasurementEnabled((Boolean) payload, true);
                break;
            }
            case 2: {
                AppMeasurementConnection connection = (AppMeasurementConnection) source;
                IMeasurementService service = connection.service;

                // Without a bound service the event is not sent and only an error is logged.
                if (service == null) {
                    ServiceLogger logger = ((AppMeasurementImpl) connection.host).logger;
                    AppMeasurementImpl.checkInitialized(logger);
                    logger.error.log("Failed to send measurementEnabled to service");
                } else {
                    try {
                        Preconditions.checkNotNull((MeasurementEvent) payload);
                        service.send((MeasurementEvent) payload);
                        // The queue is flushed only after a successful send, and a RemoteException
                        // skips it.
                        connection.flushQueue();
                    } catch (RemoteException e) {
                        ServiceLogger logger = ((AppMeasurementImpl) connection.host).logger;
                        AppMeasurementImpl.checkInitialized(logger);
                        logger.error.log(e, "Failed to send measurementEnabled to the service");
                    }
                }
                break;
            }
            case 3: {
                // Locking the state object keeps the connecting flag and the service swap
                // consistent with other code that locks it.
                synchronized (((ServiceConnectionState) source)) {
                    ((ServiceConnectionState) source).connecting = false;

                    // When the connection does not report itself connected, the old binding is
                    // dropped and the payload is installed as the service. The pending queue is
                    // then flushed and a reconnect is scheduled.
                    if (!((ServiceConnectionState) source).connection.isConnected()) {
                        ServiceLogger logger = ((AppMeasurementImpl) ((ServiceConnectionState) source).connection.host).logger;
                        AppMeasurementImpl.checkInitialized(logger);
                        logger.info.log("Connected to remote service");

                        AppMeasurementConnection connection = ((ServiceConnectionState) source).connection;
                        IMeasurementService service = (IMeasurementService) payload;

                        connection.unbindService();
                        Preconditions.checkNotNull(service);
                        connection.service = service;
                        connection.flushQueue();
                        connection.scheduleReconnect();
                    }
                }
                break;
            }
            case 4: {
                AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) source;
                EventDispatcher dispatcher = service.measurement.eventDispatcher;
                AppMeasurementImpl.checkComponent(dispatcher);
                BundleReceiver dispatchBundle = (BundleReceiver) payload;
                AppMeasurementImpl measurement = service.measurement;
                // A null collection flag counts as disabled, so dispatch gets false rather than a
                // null to unbox.
                boolean isEnabled = measurement.dataCollectionEnabled != null &&
                                    measurement.dataCollectionEnabled;
                dispatcher.dispatch(dispatchBundle, isEnabled);
                break;
            }
            case 5: {
                final Task task = (Task) payload;
                // A canceled source task cancels the dependent task without calling the success
                // listener.
                if (task.isCanceled()) {
                    ((VoidTask) ((TaskCompletion) source).completionListener).cancel();
                } else {
                    Object result;
                    try {
                        result =
                                ((SuccessListener) ((TaskCompletion) source).successListener).then(task);
                    } catch (RuntimeExecutionException e) {
                        // A RuntimeExecutionException is unwrapped so the dependent task fails
                        // with the original cause when that cause is an Exception, and with the
                        // wrapper otherwise.
                        if (e.getCause() instanceof Exception) {
                            ((VoidTask) ((TaskCompletion) source).completionListener).setException(
                                    (Exception) e.getCause());
                        } else {
                            ((VoidTask) ((TaskCompletion) source).completionListener).setException(
                                    e);
                        }
                        // Leaving the switch here skips setResult, so a failed task never also
                        // gets a result.
                        break;
                    } catch (Exception e) {
                        ((VoidTask) ((TaskCompletion) source).completionListener).setException(e);
                        break;
                    }
                    ((VoidTask) ((TaskCompletion) source).completionListener).setResult(result);
                }
                break;
            }
            // Every kind other than 0 to 5 lands here, so an unexpected kind is treated as a
            // completion notification.
            default: {
                // Locks the success listener object and checks the completion listener under that
                // lock, so a listener cleared elsewhere is not called.
                synchronized (((TaskCompletion) source).successListener) {
                    if (((TaskCompletion) source).completionListener != null)
                        ((OnCompleteListener) ((TaskCompletion) source).completionListener).onComplete(
                                (Task) payload);
                }
            }
        }
    }
}
