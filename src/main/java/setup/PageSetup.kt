package setup

/**
 * The set-up step that a screen runs before it builds its views: ExtractAudioActivity calls
 * prepare() first thing in initView. The call hands it nothing and takes nothing back, and no
 * state of the app waits on it, so it has nothing to prepare; it stands so that the call stays.
 */
object PageSetup {
    @JvmStatic
    fun prepare() {
    }
}
