/*
 * ViewModelProvider factory that builds a CastViewModel from the stored Application when asked for
 * CastViewModel or any type it extends, and throws IllegalArgumentException for any other class.
 */
package app.cast.data;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;

    public ViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(CastViewModel.class)) {
            return (T) new CastViewModel(application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
