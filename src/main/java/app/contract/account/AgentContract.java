package app.contract.account;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Presenter contract for the agent query.
 */
public interface AgentContract extends BasePresenter<AgentView> {
    //查询代理商信息
    void requestAgent(String... strings);
}
