package app.contract.account;

import app.customer.presenter.LocationPresenterImpl;
import app.customer.presenter.MerchantCertificationPresenterImpl;
import app.customer.presenter.MerchantPresenter;
import app.guide.PermissionPresenter;

import dagger.Binds;
import dagger.Module;

/**
 * The AccountModule bindings the merchant certification, settlement account and location screens
 * use, while AccountModule (whose other presenters are not in the build yet) cannot be compiled.
 */
@Module
public interface MerchantModule {

    @Binds
    FileUploadContract bindFileUploadContract(MerchantPresenter merchantPresenter);

    @Binds
    TransactionContract bindTransactionContract(MerchantCertificationPresenterImpl merchantCertificationPresenter);

    @Binds
    PermissionPresenter bindPermissionPresenter(LocationPresenterImpl locationPresenterImpl);
}
