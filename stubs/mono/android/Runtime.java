// Stand-in for the .NET for Android runtime's Runtime, which no registry here serves. It binds
// nothing: each registration is kept for the host side to read.
package mono.android;

import java.util.ArrayList;
import java.util.List;

public final class Runtime {
    public record Registration(String typeName, Class<?> type, String methods) {
    }

    public static final List<Registration> registrations = new ArrayList<>();

    public static void register(final String typeName, final Class<?> type, final String methods) {
        registrations.add(new Registration(typeName, type, methods));
    }
}
