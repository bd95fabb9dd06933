/*
 * Holds auth-token and actions endpoint URLs for three environments as public mutable statics. The
 * three selected fields start empty and hold no usable value until a caller assigns one of the
 * matching URLs or an environment name.
 */
package com.quavorio.individual.mobile_ui.dialog;

public class ApiUrls {

    public static String prodAuthUrl = "https://apis.prod-service.example/v1/auth/connect/token";
    public static String devAuthUrl = "https://apis.dev-service.example/v1/auth/connect/token";
    public static String stagingAuthUrl = "https://apis.staging-service.example/v1/auth/connect/token";
    public static String devActionsUrl = "https://apis.dev-service.example/ra08t/v1/actions";
    public static String stagingActionsUrl = "https://apis.staging-service.example/ra08t/v1/actions";
    public static String prodActionsUrl = "https://apis.prod-service.example/ra08t/v1/actions";
    public static String selectedAuthUrl = "";
    public static String selectedActionsUrl = "";
    public static String selectedEnvironment = "";


}
