package app.log;

/**
 * 错误码
 */
public interface ErrorCodes {

	/** 未知错误 */
	int ERROR_UNKNOWN                   = -10000;

	/** 非法状态: 当前状态不允许操作(调用方逻辑错误) */
	int ERROR_INVALID_STATE             = -10100;

	/** 非法形参 */
	int ERROR_INVALID_ARGUMENT          = -10101;

	/** 不支持(如格式) */
	int ERROR_UNSUPPORTED               = -10102;

	/** 不支持的文件格式 */
	int ERROR_UNSUPPORTED_FORMAT        = -10102;

	/** 解码失败 */
	int ERROR_DECODER_FAILED            = -10200;

	/** 编码失败 */
	int ERROR_ENCODER_FAILED            = -10201;

	/** IO发生错误 */
	int ERROR_IO                        = -11000;

	/** IO错误 - 读取失败 */
	int ERROR_IO_READ                   = -11001;

	/** IO错误 - 写入失败 */
	int ERROR_IO_WRITE                  = -11002;

	/** 资源错误 */
	int ERROR_RESOURCE                  = -12000;

	/** 资源丢失 */
	int ERROR_RESOURCE_LOST             = -12001;

	/** 超时错误 */
	int ERROR_TIMEOUT                   = -12002;

	/** 锁操作超时 */
	int ERROR_TIMEOUT_LOCK              = -12002;

}
