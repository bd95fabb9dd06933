/*
 * Holds report fields set by the constructor; code is not a constructor parameter, so it stays 0
 * until a caller assigns the public field directly.
 */
package app.data.model.dto;

public class ReportDto {
    public String title;
    public String description;
    public String startDate;
    public String endDate;
    public int count;
    public String status;
    public int code;

    public ReportDto(String title, String description, String startDate, String endDate, int count, String status) {
        this.title = title;
        this.description = description;
        this.startDate = startDate;
        this.endDate = endDate;
        this.count = count;
        this.status = status;
    }

}
