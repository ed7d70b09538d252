package app.installer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners that show an ad's app download, told together.
 */
public class InstallListenerRegistry {
    private static final InstallListenerRegistry INSTANCE = new InstallListenerRegistry();

    private final List<InstallListener> listeners = new CopyOnWriteArrayList<>();

    public static InstallListenerRegistry getInstance() {
        return INSTANCE;
    }

    public void addListener(InstallListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(InstallListener listener) {
        listeners.remove(listener);
    }

    public void notifyListeners(String status, int percent) {
        for (InstallListener listener : listeners) {
            listener.onStatusChanged(status, percent);
        }
    }
}
