/*
 * When run, it treats the owner's connection as a ControllerHost and reaches its blocking
 * controller. It builds a request from the controller's current state info, then dispatches that
 * request with code 1021 and a ResultCallback wrapping it.
 */
package app.ads;

import y.ResultCallback;

public final class ServiceTask implements Runnable {
    public final TaskOwner owner;

    public ServiceTask(int i, long initialDelay, TaskOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TaskOwner owner = this.owner;
        int level = PlatformInfo.level;
        EventController controller = ((ControllerHost) owner.connection).blocking.controller;
        EventRequest request = controller.createRequest((RequestState) controller.state.info);
        controller.dispatch(request, 1021, new ResultCallback(request));
    }
}
