// Stand-in for the drama SDK (com.bytedance.sdk.djx): a widget built by the factory; its fragment is what the host embeds.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();
}
