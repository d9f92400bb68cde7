/*
 * Callback requesting navigation to a destination id with fragment navigator extras.
 */
package adapters;

import androidx.navigation.fragment.FragmentNavigator;

public interface NavCallback {
    void onNavigate(int id, FragmentNavigator.Extras extras);
}
