/*
 * A single shared instance with no state or behaviour of its own.
 */
package availability;

public final class ApiAvailability {
    public static final ApiAvailability INSTANCE = new ApiAvailability();
}
