package factories;

/**
 * Entry point through which HiltBaseActivity reads the view-model factory's settings.
 */
public interface HiltEntryPoint {
    HiltConfig hiltConfig();
}
