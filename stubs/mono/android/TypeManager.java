// Stand-in for the .NET for Android runtime's TypeManager, which no registry here serves. It binds
// nothing: each activation is kept for the host side (the managed-side shadows, the start example
// and the tests) to read.
package mono.android;

import java.util.ArrayList;
import java.util.List;

public final class TypeManager {
    public record Activation(String typeName, String signature, Object instance, Object[] arguments) {
    }

    public static final List<Activation> activations = new ArrayList<>();

    public static void Activate(final String typeName, final String signature, final Object instance, final Object[] arguments) {
        activations.add(new Activation(typeName, signature, instance, arguments));
    }
}
