/*
 * Runs one of three jobs chosen by kind, with first and second holding that job's inputs. Kind 0
 * waits on each pending result in a list, collects the non-null JSON objects into an array and
 * wraps them with a Bundle in a MessageEvent. Kind 1 waits on two pending strings and pairs them
 * in a TokenPair. Any other kind queues an intent on the shared ServiceStarter and builds a
 * MESSAGING_EVENT intent for the app's own package. It pins that intent to a service class name
 * cached on the starter after the first successful lookup, then starts it and returns a status
 * code.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

import a9.PendingResult;
import ma.ServiceRegistry;
import ma.ServiceStarter;
import ma.WakefulHelper;

public final class MessageDeliveryTask implements Callable {
    public final int kind;
    /**
     * Job input: a list of pending results for kind 0, a pending string for kind 1, otherwise a
     * Context.
     */
    public final Object first;
    /**
     * Bundle of extras for kind 0, the second pending string for kind 1, otherwise the Intent to
     * queue.
     */
    public final Object second;

    public MessageDeliveryTask(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        switch (this.kind) {
            case 0: {
                Object result = null;
                JSONArray responses = new JSONArray();
                Iterator iterator = ((List) this.first).iterator();
                while (iterator.hasNext()) {
                    Future resultHolder = (PendingResult) iterator.next();
                    // get blocks until each result is ready, and a failure surfaces as
                    // ExecutionException, which ends the whole call; null results are skipped.
                    if ((JSONObject) resultHolder.get() != null) {
                        responses.put(resultHolder.get());
                    }
                }
                // With nothing collected the method returns null rather than an event with an
                // empty array, so a list whose two results both yield null gives null.
                if (responses.length() != 0) {
                    Bundle extras = (Bundle) this.second;
                    result = new MessageEvent(1, extras, responses.toString());
                }
                return result;
            }
            case 1: {
                Future future = (PendingResult) this.first;
                // Waits on first and then on second; a failure in either propagates out of call.
                return new TokenPair((String) future.get(), (String) ((PendingResult) this.second).get());
            }
            default: {
                Context context = (Context) this.first;
                Intent intent = (Intent) this.second;
                Object lock = ServiceRegistry.lock;
                ServiceStarter instance = ServiceStarter.getInstance();
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service");
                }
                // The caller's intent goes on the starter's queue, while only the separate
                // MESSAGING_EVENT intent built below is used to start the service.
                instance.queue.offer(intent);
                Intent serviceIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
                serviceIntent.setPackage(context.getPackageName());
                String serviceName = null;
                // Locking on the starter lets only one thread at a time look up and write
                // resolvedName; once it is set, later calls reuse it without querying the package
                // manager.
                synchronized (instance) {
                    String resolvedName = instance.resolvedName;
                    if (resolvedName != null) {
                        serviceName = resolvedName;
                    } else {
                        ResolveInfo info = context.getPackageManager().resolveService(serviceIntent, 0);
                        // If nothing resolves, serviceName stays null and the intent is sent with
                        // only its package set.
                        if (info == null || info.serviceInfo == null) {
                            Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement");
                        } else {
                            ServiceInfo serviceInfo = info.serviceInfo;
                            // A service from another package, or one with no name, is logged but
                            // not cached, so the lookup runs again on the next call.
                            if (context.getPackageName().equals(serviceInfo.packageName) && serviceInfo.name != null) {
                                // A name starting with a dot is relative to the app package:
                                // package com.example and name .MyService give
                                // com.example.MyService.
                                if (serviceInfo.name.startsWith(".")) {
                                    String prefix = String.valueOf(context.getPackageName());
                                    String suffix = String.valueOf(serviceInfo.name);
                                    instance.resolvedName = suffix.length() != 0 ? prefix.concat(suffix) : new String(prefix);
                                } else {
                                    instance.resolvedName = serviceInfo.name;
                                }
                                serviceName = instance.resolvedName;
                            } else {
                                String packageName = serviceInfo.packageName;
                                String className = serviceInfo.name;
                                Log.e("FirebaseMessaging", new StringBuilder(String.valueOf(packageName).length() + 94 + String.valueOf(className).length())
                                        .append("Error resolving target intent service, skipping classname enforcement. Resolved service was: ")
                                        .append(packageName).append("/").append(className).toString());
                            }
                        }
                    }
                }
                if (serviceName != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", serviceName.length() != 0
                                ? "Restricting intent to a specific service: ".concat(serviceName)
                                : new String("Restricting intent to a specific service: "));
                    }
                    serviceIntent.setClassName(context.getPackageName(), serviceName);
                }
                try {
                    ComponentName component;
                    // With wake lock permission the start goes through WakefulHelper; otherwise a
                    // plain startService is used and a debug note is logged.
                    if (instance.hasWakeLockPermission(context)) {
                        component = WakefulHelper.startWakeful(context, serviceIntent);
                    } else {
                        component = context.startService(serviceIntent);
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
                    }
                    // A null component means no service matched the intent, which is reported as
                    // 404.
                    if (component == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                        return 404;
                    }
                    // -1 signals that the service start went through.
                    return -1;
                } catch (SecurityException e) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
                    return 401;
                } catch (IllegalStateException e2) {
                    String message = String.valueOf(e2);
                    Log.e("FirebaseMessaging", new StringBuilder(message.length() + 45).append("Failed to start service while in background: ").append(message).toString());
                    return 402;
                }
            }
        }
    }
}
