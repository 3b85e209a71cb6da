// Stand-in for pub.devrel.easypermissions (support-library edition, not served by Maven Central):
// marks the method EasyPermissions runs again once every permission of the request code is held.
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
