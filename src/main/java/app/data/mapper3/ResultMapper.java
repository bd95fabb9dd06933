/*
 * Turns an API response's error flag into a fixed status string: true gives "Not Success" and
 * false gives "Success".
 */
package app.data.mapper3;

import app.data.response.ApiResponse;

public class ResultMapper {
    public String toResultMessage(ApiResponse response) {
        if (response.error)
            return "Not Success";
        else
            return "Success";
    }
}
