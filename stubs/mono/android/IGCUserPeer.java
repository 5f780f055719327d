// Stand-in for the .NET for Android runtime's IGCUserPeer, which no registry here serves: the
// runtime keeps a peer's managed references reachable through it.
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object o);

    void monodroidClearReferences();
}
