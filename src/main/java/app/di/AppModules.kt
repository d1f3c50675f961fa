package app.di

import app.order.repository.OrderRepository
import app.order.list.OrderListViewModel
import app.order.list.OrderViewModel
import cn.dorrenor.ldcx.app.model.db.AppDatabase
import com.dorrenor.module.basecommon.base.BaseApplication
import com.dorrenor.module.basecommon.config.EnvConfig
import com.bralevex.library.http.base.VenusHttpClient
import app.http.SignHeaderInterceptor
import app.http.api.OrderApi
import h.i.a.b.util.json.MoshiHolder
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin 依赖注入模块定义
 *
 * 职责：
 * - 定义应用的依赖注入模块
 * - 提供模块加载入口
 */

/**
 * ViewModel 模块
 *
 * 提供依赖：
 * - OrderListViewModel: 订单列表 ViewModel
 * - OrderViewModel: 订单操作 ViewModel
 */
private val viewModelModule = module {
    viewModel {
        // get() resolves OrderRepository from its factory, so each ViewModel receives its own
        // repository instance.
        OrderListViewModel(get())
    }

    viewModel {
        OrderViewModel(get())
    }
}

/**
 * Repository 模块
 *
 * 提供依赖：
 * - OrderRepository: 订单数据仓库（每次请求时创建新实例）
 */
private val repositoryModule = module {
    // 每次都要重新创建的实例
    factory {
        // get() resolves the single OrderApi, so every repository shares one API instance.
        OrderRepository(get())
    }
}

/**
 * HTTP 模块
 *
 * 提供依赖：
 * - OrderApi: 订单相关 API 接口
 *
 * 配置说明：
 * - BaseUrl: 从环境配置读取
 * - 时间校准: 启用
 * - Moshi: JSON 序列化
 */
private val httpModule = module {
    // Declared as single, so the client and its sign-header interceptor are built once and reused
    // for every OrderApi call.
    single<OrderApi> {
        VenusHttpClient.Builder(BaseApplication.appContext, EnvConfig.baseUrl)
            .addInterceptor(SignHeaderInterceptor())
            .timeCalibrationEnable(true)
            .setMoshi(MoshiHolder.INSTANCE.createMoshi())
            .proxyable(false)
            .showLog(false)
            .build()
            .create(OrderApi::class.java)
    }
}

/**
 * Database 模块
 *
 * 提供依赖：
 * - AppDatabase: 数据库实例（单例）
 * - MessageDao: 消息数据访问对象
 */
private val databaseModule = module {
    // AppDatabase 数据库实例
    single {
        AppDatabase.holder.getInstance(androidApplication())
    }

    // MessageDao 数据访问对象
    single {
        // This resolves the AppDatabase single, so the DAO always comes from the same database
        // instance.
        get<AppDatabase>().messageDao()
    }
}

/**
 * 核心模块列表
 * 包含 ViewModel、Repository、HTTP 和数据库
 */
private val coreModules = listOf(
    viewModelModule,
    repositoryModule,
    httpModule,
    databaseModule
)

/**
 * 所有 Koin 模块列表
 * 顺序：核心模块 -> 业务功能模块
 */
val modules: List<Module> = buildModules()

/**
 * 构建模块列表
 * 合并核心模块和业务功能模块
 */
fun buildModules(): List<Module> {
    // Each call returns a new list, with core modules placed before feature modules. modules keeps
    // the result of one call.
    val list = ArrayList<Module>()
    // 添加核心模块
    list.addAll(coreModules)

    // 添加业务功能模块
    list.addAll(LoginModules.getModules())
    return list
}
