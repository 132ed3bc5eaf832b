/*
 * Hilt service component builder: service binds the Service instance into the graph, then build
 * creates the component.
 */
package unnamed;

import android.app.Service;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;

@Subcomponent.Builder
public interface ServiceComponentBuilder {
  ServiceComponentBuilder service(@BindsInstance Service service);

  ServiceComponent build();
}
