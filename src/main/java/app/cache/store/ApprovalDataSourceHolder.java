/*
 * Holds the one ApprovalDataSource passed in at construction and returns that same instance from
 * its getter.
 */
package app.cache.store;

public class ApprovalDataSourceHolder {
    private ApprovalDataSource approvalSource;

    public ApprovalDataSourceHolder(ApprovalDataSource source){
        this.approvalSource = source;
    }

    public ApprovalDataSource getApprovalSource(){
        return this.approvalSource;
    }
}
