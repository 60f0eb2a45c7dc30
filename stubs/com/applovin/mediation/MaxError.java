// Stand-in for the AppLovin MAX SDK's MaxError: code and message of a failure.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
