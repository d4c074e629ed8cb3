/*
 * Contract with two no-argument hooks: register and an event callback.
 */
package app.crash2;

public interface PushRegistrar {

    public abstract void onEvent ( );

    public abstract void register ( );
}
